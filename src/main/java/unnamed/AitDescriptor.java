/*
 * Immutable metadata entry holding an integer control code and a URL string; toString renders both
 * as Ait(controlCode=…,url=…).
 */
package unnamed;

public final class AitDescriptor implements MetadataInfo.Entry
{
    public final int controlCode;
    public final String url;
    
    public AitDescriptor(final int controlCode, final String url) {
        this.controlCode = controlCode;
        this.url = url;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        // The helper appends the url and the closing parenthesis, then returns the built string.
        return StringBuilderSupport.appendAndBuild(sb, this.url, ")");
    }
}
