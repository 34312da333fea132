/*
 * Lazy-list content builder. Given a LazyItems scope, it adds four items in call order: a static
 * title, a static spacing item, a banner block built from the scaffold state, the banner flag and
 * the shared state, and a body block wrapping the given content handler with the shared state and
 * the enabled flag.
 */
package unnamed;

public final class ScaffoldContentFunction implements ActionHandler {
    public final ScaffoldState state;
    public final boolean showBanner;
    public final ValueState scope;
    public final ActionHandler content;
    public final boolean enabled;
    
    public ScaffoldContentFunction(final ScaffoldState state, final boolean showBanner, final ValueState scope, final ActionHandler content, final boolean enabled) {
        this.state = state;
        this.showBanner = showBanner;
        this.scope = scope;
        this.content = content;
        this.enabled = enabled;
    }
    
    @Override
    public final Object handle(final Object o) {
        final LazyItems items = (LazyItems)o;
        // Items appear in the order of these calls, so moving a call reorders the list. The null
        // and the 3 are passed to LazyItems.item unchanged.
        LazyItems.item(items, null, StaticItems.TITLE, 3);
        LazyItems.item(items, null, StaticItems.TITLE_SPACING, 3);
        // Each block wrapper gets its own constant integer and true, as passed. The banner and
        // body objects are created anew each time this handler runs.
        LazyItems.item(items, null, new ComposableBlock(1376451393, true, new BannerContent(this.state, this.showBanner, this.scope, 1)), 3);
        LazyItems.item(items, null, new ComposableBlock(-1497725600, true, new BodyContent(this.content, this.scope, this.enabled)), 3);
        return UnitResult.VALUE;
    }
}
