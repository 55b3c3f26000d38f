/*
 * Shows a centered, cancelable popup with a question, its options, the correct answer and the
 * user's choice, with the choice colored by whether it was right. The constructor inflates the
 * layout once and caches its text views, so later calls only refill them. Callers either pass a
 * question id, which fetches the question over the network, or pass already loaded data; both
 * paths end in the same fill-and-show overload. A global MicroTalk flag is set while the popup is
 * meant to be up and cleared on dismissal or on a failed fetch.
 */
package com.syvavel.tnwz.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.tnwz.R
import com.syvavel.tnwz.http.RetrofitManager
import com.syvavel.tnwz.http.resp.AnswerDetailResp
import com.syvavel.tnwz.http.service.AnalyseService
import com.syvavel.tnwz.model.Analyse
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AnswerDetailDialog(context: Context) {
    var context:Context = context
    lateinit var root: View
    lateinit var choose1: TextView
    lateinit var choose2: TextView
    lateinit var choose3: TextView
    lateinit var choose4: TextView
    lateinit var title: TextView
    lateinit var answer: TextView
    lateinit var myAnswer: TextView
    lateinit var dialogPlus: DialogPlus

    init {
        root = LayoutInflater.from(context).inflate(R.layout.answer_detail_dialog, null)
        // Every option row holds a child with the same question_content id, so the row container
        // is found first and then its text view inside it.
        choose1 = root.findViewById<View>(com.syvavel.ttdt.R.id.choose1).findViewById<TextView>(com.syvavel.ttdt.R.id.question_content)
        choose2 = root.findViewById<View>(com.syvavel.ttdt.R.id.choose2).findViewById<TextView>(com.syvavel.ttdt.R.id.question_content)
        choose3 = root.findViewById<View>(com.syvavel.ttdt.R.id.choose3).findViewById<TextView>(com.syvavel.ttdt.R.id.question_content)
        choose4 = root.findViewById<View>(com.syvavel.ttdt.R.id.choose4).findViewById<TextView>(com.syvavel.ttdt.R.id.question_content)
        title = root.findViewById<TextView>(R.id.title)
        answer = root.findViewById<TextView>(com.syvavel.ttdt.R.id.right_answer)
        myAnswer = root.findViewById<TextView>(R.id.my_answer)
        // Content width is 88% of the screen width, e.g. a 1080 px screen gives 950.4, truncated
        // by toInt to 950 px; height wraps the content.
        dialogPlus = DialogPlus.newDialog(this.context)
            .setContentHolder(
                ViewHolder(root)
            )
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(this.context) * 0.88f).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(true)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener {
                // Runs on any dismissal, by the user or by cancel, and undoes the flag that both
                // show overloads rely on.
                MicroTalk.setDialogShowing(false)
            }
            .setGravity(Gravity.CENTER)
            .setOnItemClickListener { dialog, item, view, position ->

            }
            .create();
    }

    /**
     * The request runs on the io scheduler and the result is handled on the main thread. The flag
     * is set as soon as the request is issued, before any response arrives, and cleared if the
     * request or its answer fails.
     */
    fun show(question_id:String, is_right:Int) {
        RetrofitManager.instance.create(AnalyseService::class.java).getQuestionById(question_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // The raw response body is parsed here with fastjson into AnswerDetailResp, and
                // only its data field is used.
                var resp = JSONObject.parseObject(it,
                    AnswerDetailResp::class.java)
                // Hands off to the data overload, which fills the cached views and shows the
                // dialog; this runs on the main thread because of observeOn.
                show(resp.data, is_right)
            }, Consumer<Throwable> {
                it.printStackTrace()
                MicroTalk.setDialogShowing(false)
            })
        MicroTalk.setDialogShowing(true)
    }


    fun show(data: Analyse, is_right:Int) {
        choose1.text = data.a1
        choose2.text = data.a2
        choose3.text = data.a3
        choose4.text = data.a4
        // TextUtils.isEmpty treats null and "" alike, so a missing third or fourth option hides
        // its whole row and leaves a two- or three-option question.
        if (TextUtils.isEmpty(data.a3)) {
            root.findViewById<View>(com.syvavel.ttdt.R.id.choose3).visibility = View.GONE
        }
        if (TextUtils.isEmpty(data.a4)) {
            root.findViewById<View>(com.syvavel.ttdt.R.id.choose4).visibility = View.GONE
        }
        title.text = data.title
        answer.text = data.answer
        // data.choose is an option index turned into a letter, e.g. 2 becomes C; an index outside
        // 0 to 3 leaves the field blank.
        myAnswer.text = toStringAnswer(data.choose)
        // Only the value 1 counts as right; 0 or any other value gets the wrong-answer color.
        if (is_right == 1) {
            myAnswer.setTextColor(context.resources.getColor(R.color.answer_right_color))
        } else {
            myAnswer.setTextColor(context.resources.getColor(R.color.answer_wrong_color))
        }
        dialogPlus.show()
    }

    /**
     * Maps a letter to its index ignoring case, e.g. "b" gives 1; any other string falls back to
     * 0, the same result as "A".
     */
    fun toIntAnswer(c:String):Int {
        when {
            c.equals("A", true) -> {
                return 0
            }
            c.equals("B", true) -> {
                return 1
            }
            c.equals("C", true) -> {
                return 2
            }
            c.equals("D", true) -> {
                return 3
            }
            else -> return 0
        }
    }
    /**
     * Reverse of toIntAnswer for 0 to 3; an index out of range gives an empty string instead of
     * throwing.
     */
    fun toStringAnswer(c:Int):String {
        when (c) {
            0 -> {
                return "A"
            }
            1 -> {
                return "B"
            }
            2 -> {
                return "C"
            }
            3 -> {
                return "D"
            }
            else -> return ""
        }
    }

}
