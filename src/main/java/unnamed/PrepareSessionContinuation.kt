/*
 * Holds the suspended state of capture.prepareSession. Resuming stores the value, sets the label's
 * top bit and calls the method again so it continues from where it stopped.
 */
package unnamed

class PrepareSessionContinuation(
    val capture: NightOwlTestDriveRawCapture,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        this.label = label or Int.MIN_VALUE
        return capture.prepareSession(this)
    }
}
