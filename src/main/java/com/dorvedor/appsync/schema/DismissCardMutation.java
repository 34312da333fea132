/*
 * Builds the DismissCard mutation. A required DismissCardInput is kept in DismissCardVariables,
 * exposed as the "input" map entry and marshaled as the "input" object, while queryDocument()
 * supplies the matching $input text. The response holds one optional string, dismissCard, which
 * DismissCardDataMapper reads and DismissCardData.marshaller() writes through the same FIELDS[0].
 * DismissCardData caches hashCode() and toString() in volatile fields and treats a null result as
 * a valid value.
 */
package com.dorvedor.appsync.schema;

import com.amazonaws.apollographql.apollo.api.Operation;
import com.amazonaws.apollographql.apollo.api.Mutation;
import com.amazonaws.apollographql.apollo.api.OperationName;
import com.amazonaws.apollographql.apollo.api.ResponseField;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMapper;
import com.amazonaws.apollographql.apollo.api.ResponseFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.ResponseReader;
import com.amazonaws.apollographql.apollo.api.ResponseWriter;
import com.amazonaws.apollographql.apollo.api.InputFieldMarshaller;
import com.amazonaws.apollographql.apollo.api.InputFieldWriter;
import com.amazonaws.apollographql.apollo.api.internal.Utils;
import com.dorvedor.appsync.schema.type.DismissCardInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class DismissCardMutation implements Mutation {
  public static final OperationName OPERATION_NAME_OBJ = new OperationName() {
    @Override
    public String name() {
      return "DismissCard";
    }
  };

  public final DismissCardVariables variables;

  public DismissCardMutation(DismissCardInput input) {
    // Null is refused here because DismissCardVariables does not check it, and its marshaller
    // would fail only later.
    Utils.checkNotNull(input, "input == null");
    this.variables = new DismissCardVariables(input);
  }

  @Override
  public final String queryDocument() {
    // The $input name and DismissCardInput! type must agree with the "input" key in the variables
    // and in the FIELDS argument map.
    return "mutation DismissCard($input: DismissCardInput!) {\n"
        + "  dismissCard(input: $input)\n"
        + "}";
  }

  @Override
  public final String operationId() {
    // Fixed constant returned unchanged; nothing here derives it from the query text in queryDocument().
    return "447ea2089931fa32ca603256df520587432d18fde01e38961c02f0df3f3cc0b6";
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME_OBJ;
  }

  @Override
  public final ResponseFieldMapper<DismissCardData> responseFieldMapper() {
    // Returns a new mapper each time; it holds no state.
    return new DismissCardData.DismissCardDataMapper();
  }

  @Override
  public final Object wrapData(Operation.Data dataArg) {
    // This is only a cast, so Data from another operation throws ClassCastException.
    return (DismissCardData) dataArg;
  }

  @Override
  public final Operation.Variables variables() {
    return variables;
  }

  public static final class DismissCardVariables extends Operation.Variables {
    /**
     * Holds one "input" entry in insertion order; transient excludes it from Java serialization.
     */
    public final transient LinkedHashMap valueMap;

    public final DismissCardInput input;

    public DismissCardVariables(DismissCardInput input) {
      LinkedHashMap map;
      this.valueMap = new LinkedHashMap();
      this.input = input;
      map = this.valueMap;
      map.put("input", this.input);
    }

    @Override
    public final InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public final void marshal(InputFieldWriter inputFieldWriterArg) throws IOException {
          DismissCardInput arg = DismissCardVariables.this.input;
          // getClass() only forces a NullPointerException for a null input.
          arg.getClass();
          inputFieldWriterArg.writeObject("input", arg.marshaller());
        }
      };
    }

    @Override
    public final Map<String, Object> valueMap() {
      LinkedHashMap map = this.valueMap;
      // Callers get a read-only view that still reflects valueMap, not a snapshot.
      return Collections.unmodifiableMap(map);
    }
  }

  public static final class DismissCardData implements Operation.Data {
    /**
     * May be null: the field is optional in FIELDS, and the constructor stores whatever it is
     * given.
     */
    public final String dismissCard;

    public volatile int hashCodeValue;

    public volatile boolean hashCodeComputed;

    public volatile String toStringCache;

    public static final ResponseField[] FIELDS;

    static {
      ResponseField[] fields = new ResponseField[1];
      HashMap map = new HashMap(1);
      map.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
      // true marks dismissCard as optional, so a null result is accepted.
      fields[0] = ResponseField.forString("dismissCard", "dismissCard", Collections.unmodifiableMap(map), true,
          Collections.emptyList());
      FIELDS = fields;
    }
  
    public DismissCardData(String dismissCard) {
      this.dismissCard = dismissCard;
    }

    @Override
    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public final void marshal(ResponseWriter writerArg) {
          ResponseField responseField = FIELDS[0];
          String value = DismissCardData.this.dismissCard;
          writerArg.writeString(responseField, value);
        }
      };
    }

    public boolean equals(Object o) {
      if(o == this) {
        return true;
      } else if(!(o instanceof DismissCardMutation.DismissCardData)) {
        return false;
      } else {
        DismissCardData other = (DismissCardData)o;
        String value = this.dismissCard;
        String otherValue = other.dismissCard;
        boolean result;
        // Null-safe: two instances whose dismissCard is null are equal, and null never equals a
        // non-null value.
        if(value == null) {
          if(otherValue == null) {
            result = true;
          } else {
            result = false;
          }
        } else {
          result = value.equals(otherValue);
        }

        return result;
      }
    }

    public int hashCode() {
      if(!this.hashCodeComputed) {
        int hash = 0;
        String value = this.dismissCard;
        if(value != null) {
          hash = value.hashCode();
        }

        // Example: a null dismissCard gives 0 ^ 1000003 = 1000003, and "a" (hash 97) gives 999970.
        // Concurrent first calls all compute the same value.
        this.hashCodeValue = hash ^ 1000003;
        // The flag is set after the value, so a thread that sees true also reads the stored hash.
        this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
    }

    public String toString() {
      if(this.toStringCache == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("Data{dismissCard=");
        // A null value appears as the text null in the cached string.
        builder.append(this.dismissCard);
        builder.append("}");
        this.toStringCache = builder.toString();
      }

      return this.toStringCache;
    }

    public static final class DismissCardDataMapper implements ResponseFieldMapper<DismissCardData> {
      @Override
      public final DismissCardData map(ResponseReader responseReaderArg) {
        // Reads through the same FIELDS[0] that marshaller() writes, so both stay on the
        // "dismissCard" key.
        String fieldValue = responseReaderArg.readString(DismissCardData.FIELDS[0]);
        return new DismissCardData(fieldValue);
      }
    }
  }
}
