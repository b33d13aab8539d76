// STAND-IN, not Firebase: the push service behind FirebaseMessaging can't be reached here, so this
// plain replacement (compiled into the app by pom.xml) answers getToken() with a random token made
// once per process. Only the members the app calls exist.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    /** Java's getToken(): an already completed Task, as the real one is once a token exists. */
    val token: Task<String>
        get() = Tasks.forResult(TOKEN)

    companion object {
        private val TOKEN = UUID.randomUUID().toString()
        private val INSTANCE = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = INSTANCE
    }
}
