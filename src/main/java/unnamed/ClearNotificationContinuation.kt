/*
 * Continuation that resumes DeviceSettingRecommendationModalRepository.clearNotification by
 * calling it again with itself after saving the resume result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Continuation of [DeviceSettingRecommendationModalRepository.clearNotification].
 */
@DebugMetadata(c = "com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.DeviceSettingRecommendationModalRepository", f = "DeviceSettingRecommendationModalRepository.kt", l = [58], m = "clearNotification-BWLJW6A", v = 2)
internal class ClearNotificationContinuation(private val repository: DeviceSettingRecommendationModalRepository, continuation: ContinuationImpl) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit and keeps the low bits that hold the
        // resume point; for example, label 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        val result2 = repository.clearNotification(null, null, false, this)
        // A suspended call passes COROUTINE_SUSPENDED up unchanged, and any other return value is
        // wrapped in Result.
        return if (result2 == COROUTINE_SUSPENDED) result2 else Result(result2)
    }
}
