package com.dorvedor.mon.data.objects

import android.util.Patterns

/** Whether this is an e-mail address in form. */
fun String.validateEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
