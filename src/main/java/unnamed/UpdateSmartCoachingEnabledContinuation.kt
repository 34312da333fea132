/*
 * Continuation that resumes PermissionsRepository.updateSmartCoachingEnabled by calling it again
 * with itself, after saving the resume result and setting the sign bit of the label.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Continuation of [PermissionsRepository.updateSmartCoachingEnabled].
 */
@DebugMetadata(c = "com.dorvedor.mon.presentation.workflow.patient.profile.permissions.PermissionsRepository", f = "PermissionsRepository.kt", l = [115], m = "updateSmartCoachingEnabled", v = 2)
internal class UpdateSmartCoachingEnabledContinuation(private val repository: PermissionsRepository, continuation: ContinuationImpl) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var enabled: Boolean = false

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Unlike the continuation for clearNotification, this one returns the repository's value
        // as it is, without wrapping it in Result.
        return repository.updateSmartCoachingEnabled(false, this)
    }
}
