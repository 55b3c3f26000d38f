package com.syvavel.tnwz.viewmodel

import androidx.lifecycle.ViewModel

/** The feedback page's model (ActivityFeedBackBinding's vm). */
class AnswerListViewModel : ViewModel()
