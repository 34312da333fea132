/*
 * Abstract base that, for a ChannelInfo, reports which channel features apply and whether the
 * selector is enabled.
 */
package unnamed;

public abstract class ChannelSelectorBase extends ChannelBase {
   public abstract ChannelFeature[] getChannels(ChannelInfo info);

   public abstract boolean isEnabled(ChannelInfo info);

   public ChannelSelectorBase(int value) {
      super(value);
   }
}
