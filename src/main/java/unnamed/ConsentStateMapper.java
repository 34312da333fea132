/*
 * Acts as one of two state handlers, chosen by the constructor used, which fixes kind and the type
 * of source. Kind 0 stores the input's value at its end index into a MutableValue. Kind 1 converts
 * the ConsentRecord held by a ValueHolder into a Consent, mapping its type and status codes
 * through ConsentMapper's switch tables.
 */
package unnamed;

public final class ConsentStateMapper
  implements ActionHandler
{
  public final int kind;
  public final Object source;
  
  public ConsentStateMapper(MutableValue paramMutableValue)
  {
    kind = 0;
    source = paramMutableValue;
  }
  
  @Override
  public final Object onStateChanged(Object paramObject)
  {
    switch (kind)
    {
    case 0: 
      MutableValue localValue = (MutableValue)source;
      InputValue localInput = (InputValue)paramObject;
      // getClass throws a NullPointerException for a null input before it is read.
      localInput.getClass();
      localValue.setValue(InputValues.atIndex(localInput, InputValues.endIndex(localInput)));
      return lwh.a;
    default: 
      ValueHolder localHolder = (ValueHolder)source;
      paramObject = (ConsentRecord)paramObject;
      ConsentRecord localRecord = (ConsentRecord)localHolder.value;
      Object localResult = null;
      // When no record is stored, the result is null rather than a Consent.
      if (localRecord != null)
      {
        ConsentTypeCode localTypeCode = localRecord.getType();
        int j;
        // A null type code maps to a null type. Any table value other than 1 or 2 goes to
        // BranchGuard.unmatched and returns null.
        if (localTypeCode == null) {
          j = -1;
        } else {
          j = ConsentMapper.Mappings.$SwitchMap$unnamed$ConsentTypeCode[localTypeCode.ordinal()];
        }
        ConsentType localType;
        if (j == -1) {
          localType = null;
        } else if (j == 1) {
          localType = ConsentType.NIGHT_OWL_HIPAA;
        } else if (j == 2) {
          localType = ConsentType.UNKNOWN;
        } else {
          BranchGuard.unmatched();
          return null;
        }
        ConsentStatusCode localStatusCode = localRecord.getStatus();
        if (localStatusCode == null) {
          j = -1;
        } else {
          j = ConsentMapper.Mappings.$SwitchMap$unnamed$ConsentStatusCode[localStatusCode.ordinal()];
        }
        ConsentStatus localStatus;
        // Status follows the same scheme: null stays null, table values 1 to 6 map to the six
        // statuses, and anything else goes to BranchGuard.unmatched.
        switch (j)
        {
        case -1: 
          localStatus = null;
          break;
        case 1: 
          localStatus = ConsentStatus.CONSENTED;
          break;
        case 2: 
          localStatus = ConsentStatus.EXPIRED;
          break;
        case 3: 
          localStatus = ConsentStatus.NOT_APPLICABLE;
          break;
        case 4: 
          localStatus = ConsentStatus.REVOKED;
          break;
        case 5: 
          localStatus = ConsentStatus.WITHHELD;
          break;
        case 6: 
          localStatus = ConsentStatus.UNKNOWN;
          break;
        default: 
          BranchGuard.unmatched();
          return null;
        }
        localResult = new Consent(localType, localStatus, localRecord.getName());
      }
      return localResult;
    }
  }
  
  public ConsentStateMapper(ValueHolder paramValueHolder, ConsentMapper paramConsentMapper)
  {
    kind = 1;
    source = paramValueHolder;
  }
}
