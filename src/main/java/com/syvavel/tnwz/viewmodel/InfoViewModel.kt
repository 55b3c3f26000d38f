package com.syvavel.tnwz.viewmodel

import androidx.lifecycle.ViewModel

/** The info page's model (FragmentInfoBinding's vm). */
class InfoViewModel : ViewModel()
