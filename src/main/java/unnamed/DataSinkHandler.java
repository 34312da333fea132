/*
 * Single-argument callback that casts its input to ActivityResultValue, passes it to
 * ActivityResults.handle and returns Unit.
 */
package unnamed;

public final class DataSinkHandler implements ComposeFunction
{
    public DataSinkHandler()
    {
    }

    @Override
    public final Object invoke(Object o) {
        ActivityResultValue value = (ActivityResultValue)o;
        ActivityResults.handle(value);
        return Unit.INSTANCE;
    }
}
