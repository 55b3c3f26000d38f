/*
 * Tests the generated data-binding classes for fragment_info and activity_feed_back under
 * Robolectric. Each view field must be the view with the matching id in the inflated tree, a
 * variable set through setVariable must come back from its getter, and other variable ids are
 * refused. A MainActivity supplies the context for the inflater.
 */
package com.syvavel.tnwz.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.syvavel.tnwz.BR;
import com.syvavel.tnwz.R;
import com.syvavel.tnwz.view.activity.MainActivity;
import com.syvavel.tnwz.viewmodel.AnswerListViewModel;
import com.syvavel.tnwz.viewmodel.InfoViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private Activity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        inflater = LayoutInflater.from(activity);
    }

    @Test
    public void infoBindingHoldsEachViewOfItsLayout() throws Exception {
        FragmentInfoBinding binding = FragmentInfoBinding.inflate(inflater);
        assertTrue(binding instanceof FragmentInfoBindingImpl);
        int views = 0;
        // Each public final View field is matched to its view by id, with underscores removed and
        // case ignored, so yinxiao_btn matches yinxiaoBtn; the count pins the layout at 31 such
        // fields.
        for (Field field : FragmentInfoBinding.class.getFields()) {
            if (View.class.isAssignableFrom(field.getType()) && Modifier.isFinal(field.getModifiers())) {
                View view = (View) field.get(binding);
                String id = activity.getResources().getResourceEntryName(view.getId());
                assertEquals(field.getName(), id.replace("_", "").toLowerCase(), field.getName().toLowerCase());
                assertSame(view, binding.getRoot().findViewById(view.getId()));
                views++;
            }
        }
        assertEquals(31, views);

        View inflated = inflater.inflate(R.layout.fragment_info, null);
        // bind on an already inflated tree returns a binding whose fields are that tree's views.
        assertSame(inflated.findViewById(R.id.yinxiao_btn), FragmentInfoBinding.bind(inflated).yinxiaoBtn);
        InfoViewModel vm = new InfoViewModel();
        assertTrue(binding.setVariable(BR.vm, vm));
        assertSame(vm, binding.getVm());
    }

    @Test
    public void feedBackBindingComesFromDataBindingUtil() {
        ActivityFeedBackBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_feed_back,
                new FrameLayout(activity), false);
        assertTrue(binding instanceof ActivityFeedBackBindingImpl);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.titleview), binding.titleview);
        assertSame(root.findViewById(R.id.feed_title), binding.feedTitle);
        assertSame(root.findViewById(R.id.feed_content), binding.feedContent);
        assertSame(root.findViewById(R.id.confirm), binding.confirm);
        // After executePendingBindings nothing is left pending.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void anotherVariableIdIsRefused() {
        FragmentInfoBinding info = FragmentInfoBinding.inflate(inflater);
        // setVariable returns false for these ids: BR._all on the info binding, and 1 with an
        // AnswerListViewModel on the feedback binding.
        assertFalse(info.setVariable(BR._all, new InfoViewModel()));
        ActivityFeedBackBinding feedBack = DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, null, false);
        assertFalse(feedBack.setVariable(1, new AnswerListViewModel()));
    }
}
