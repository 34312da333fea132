/*
 * Holds a configuration message with a count, a label, three flags and a nested sub-message,
 * tracking which fields are present as bits in bitField0_. It is backed by one default instance,
 * registered when the class loads. Builders start from that default. dispatch answers per-ordinal
 * requests for a new instance, a builder, the schema, the default instance and a shared parser
 * created on first use.
 */
package unnamed;

public final class ConfigMessage
  extends ProtoMessage<ConfigMessage, ConfigMessage.ConfigMessageBuilder>
  implements ProtoMessageOrBuilder
{
  private static final ConfigMessage DEFAULT_INSTANCE;
  private static volatile ProtoParser<ConfigMessage> stringField0;
  private int bitField0_;
  private int count_;
  private boolean enabled_;
  private String label_ = "";
  private SubConfigMessage subMessage_;
  private boolean supported_;
  private boolean visible_;
  
  static
  {
    ConfigMessage localConfigMessage = new ConfigMessage();
    DEFAULT_INSTANCE = localConfigMessage;
    ProtoMessage.registerDefault(ConfigMessage.class, localConfigMessage);
  }
  
  public static void setLabel(ConfigMessage paramConfigMessage, String paramString)
  {
    // getClass throws a NullPointerException for a null message before the write. The string
    // itself is not checked here. Bit 0x2 marks the label as present.
    paramConfigMessage.getClass();
    paramConfigMessage.bitField0_ |= 0x2;
    paramConfigMessage.label_ = paramString;
  }
  
  public static ConfigMessage.ConfigMessageBuilder newBuilder()
  {
    return (ConfigMessage.ConfigMessageBuilder)DEFAULT_INSTANCE.newBuilderInstance();
  }
  
  public static ConfigMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public final int getCount()
  {
    return count_;
  }
  
  public final SubConfigMessage getSubMessage()
  {
    // An unset sub-message falls back to SubConfigMessage's default instance instead of returning
    // null.
    SubConfigMessage localSubMessage2 = subMessage_;
    SubConfigMessage localSubMessage1 = localSubMessage2;
    if (localSubMessage2 == null) {
      localSubMessage1 = SubConfigMessage.getDefaultInstance();
    }
    return localSubMessage1;
  }
  
  public final String getLabel()
  {
    return label_;
  }
  
  // Generated-message operations, selected by ordinal.
  @Override
  public final Object dispatch(int paramInt)
  {
    // paramInt is one-based: it is shifted down by one to index MethodOrdinals.VALUES, and that
    // entry picks the case.
    switch (MethodOrdinals.VALUES[(paramInt - 1)])
    {
    case 1: 
      return new ConfigMessage();
    case 2: 
      return new ConfigMessage.ConfigMessageBuilder();
    case 3: 
      Object[] localObject = { "", "", "", "", "", "", "" };
      return new MessageSchemaInfo(DEFAULT_INSTANCE, "", localObject);
    case 4: 
      return DEFAULT_INSTANCE;
    case 5: 
      ProtoParser<ConfigMessage> localParser = stringField0;
      // Double-checked locking: the volatile field is read again under the class lock, so only one
      // parser is created and published.
      if (localParser == null)
      {
        synchronized (ConfigMessage.class)
        {
          localParser = stringField0;
          if (localParser == null)
          {
            localParser = new ProtoMessage.DefaultParser<>();
            stringField0 = localParser;
          }
        }
      }
      return localParser;
    case 6: 
      // Returns the constant byte 1 for this request. Case 7 falls out of the switch and returns
      // null.
      return (byte)1;
    case 7: 
      break;
    default: 
      ProtoErrors.unsupported();
      break;
    }
    return null;
  }
  
  public final boolean isEnabled()
  {
    return enabled_;
  }
  
  public final boolean isVisible()
  {
    return visible_;
  }
  
  public final boolean isActive()
  {
    return supported_;
  }
  
  public final boolean hasCount()
  {
    return (bitField0_ & 0x1) != 0;
  }
  
  public final boolean hasSubMessage()
  {
    // Presence comes from bit 0x20 alone, not from whether subMessage_ is null.
    return (bitField0_ & 0x20) != 0;
  }
  
  public static final class ConfigMessageBuilder
    extends ProtoMessage.Builder<ConfigMessage, ConfigMessage.ConfigMessageBuilder>
    implements ProtoMessageOrBuilder
  {
    public ConfigMessageBuilder()
    {
      super(ConfigMessage.getDefaultInstance());
    }
  }
}
