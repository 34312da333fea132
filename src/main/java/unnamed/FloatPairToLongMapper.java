package unnamed;

public final class FloatPairToLongMapper implements ActionHandler
{
    @Override
    public final Object handle(final Object o) {
        // Raw bits keep NaN payloads; the mask stops the second value's sign spreading upward.
        final FloatPair pair = (FloatPair)o;
        // First value in the high 32 bits, second value in the low 32 bits
        return new PackedFloats((long)Float.floatToRawIntBits(pair.first) << 32 | ((long)Float.floatToRawIntBits(pair.second) & 0xFFFFFFFFL));
    }
}
