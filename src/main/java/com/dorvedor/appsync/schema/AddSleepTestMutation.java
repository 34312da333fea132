/*
 * Builds the AddSleepTest GraphQL mutation for the AppSync Apollo client. The constructor wraps
 * one non-null AddSleepTestInput in AddSleepTestVariables, which exposes it as the "input" entry
 * of a value map and also marshals it as the "input" object. queryDocument() supplies the text
 * that refers to $input. responseFieldMapper() supplies AddSleepTestDataMapper, which reads the
 * single addSleepTest string from the response through AddSleepTestData.FIELDS[0].
 * AddSleepTestData.marshaller() writes that field back through the same ResponseField, so reading
 * and writing share one key. The result may be null, and equality, hashing and toString handle
 * that case.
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
import com.dorvedor.appsync.schema.type.AddSleepTestInput;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class AddSleepTestMutation implements Mutation {
  public static final OperationName OPERATION_NAME_OBJ = new OperationName() {
    @Override
    public String name() {
      return "AddSleepTest";
    }
  };

  public final AddSleepTestVariables variables;

  public AddSleepTestMutation(AddSleepTestInput input) {
    // A null input is rejected here, before the variables exist, because AddSleepTestVariables
    // accepts null and would fail only later, when its marshaller runs.
    Utils.checkNotNull(input, "input == null");
    this.variables = new AddSleepTestVariables(input);
  }

  @Override
  public final String queryDocument() {
    // The variable name $input and its type AddSleepTestInput! must match the "input" key used by
    // the variables map and marshaller, and the argument entry in AddSleepTestData.FIELDS.
    return "mutation AddSleepTest($input: AddSleepTestInput!) {\n"
        + "  addSleepTest(input: $input)\n"
        + "}";
  }

  @Override
  public final String operationId() {
    // Fixed constant returned unchanged; nothing here derives it from the query text in queryDocument(), so
    // editing that text leaves it as it is.
    return "60eb7765866b4038764b7fa43ad0f803cd2497210703d5bc9eeadefc2491bceb";
  }

  @Override
  public final OperationName name() {
    return OPERATION_NAME_OBJ;
  }

  @Override
  public final ResponseFieldMapper<AddSleepTestData> responseFieldMapper() {
    // Returns a fresh mapper on each call; it keeps no state, so any instance serves as well as
    // another.
    return new AddSleepTestData.AddSleepTestDataMapper();
  }

  @Override
  public final Object wrapData(Operation.Data dataArg) {
    // This is only a cast, so passing the Data of any other operation throws ClassCastException.
    return (AddSleepTestData) dataArg;
  }

  @Override
  public final Operation.Variables variables() {
    return variables;
  }

  public static final class AddSleepTestVariables extends Operation.Variables {
    /**
     * Insertion-ordered map that holds exactly one entry, "input"; transient keeps it out of Java
     * serialization.
     */
    public final transient LinkedHashMap valueMap;

    public final AddSleepTestInput input;

    public AddSleepTestVariables(AddSleepTestInput input) {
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
          AddSleepTestInput input = AddSleepTestVariables.this.input;
          // getClass() is called only to throw NullPointerException when input is null, before
          // anything is written.
          input.getClass();
          inputFieldWriterArg.writeObject("input", input.marshaller());
        }
      };
    }

    @Override
    public final Map<String, Object> valueMap() {
      LinkedHashMap map = this.valueMap;
      // Returns a read-only view, not a copy: callers cannot change it, but it still reflects the
      // underlying map.
      return Collections.unmodifiableMap(map);
    }
  }

  public static final class AddSleepTestData implements Operation.Data {
    public final String addSleepTest;

    /**
     * hashCodeValue, hashCodeComputed and toStringCache hold the results of hashCode() and
     * toString(); volatile makes a value written by one thread visible to the others.
     */
    public volatile int hashCodeValue;

    public volatile boolean hashCodeComputed;

    public volatile String toStringCache;

    public static final ResponseField[] FIELDS;

    static {
      ResponseField[] fields = new ResponseField[1];
      HashMap map = new HashMap(1);
      // The argument map ties the field's "input" argument to the query variable named input.
      map.put("input", ToStringHelper.mapOf(2, "kind", "Variable", "variableName", "input"));
      // The fourth argument, true, marks addSleepTest as optional, which is why the constructor
      // accepts null.
      fields[0] = ResponseField.forString("addSleepTest", "addSleepTest", Collections.unmodifiableMap(map), true,
          Collections.emptyList());
      FIELDS = fields;
    }
  
    public AddSleepTestData(String addSleepTest) {
      this.addSleepTest = addSleepTest;
    }

    @Override
    public final ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public final void marshal(ResponseWriter writerArg) {
          ResponseField responseField = FIELDS[0];
          String value = AddSleepTestData.this.addSleepTest;
          writerArg.writeString(responseField, value);
        }
      };
    }

    public boolean equals(Object o) {
      if(o == this) {
        return true;
      } else if(!(o instanceof AddSleepTestMutation.AddSleepTestData)) {
        return false;
      } else {
        AddSleepTestMutation.AddSleepTestData other = (AddSleepTestMutation.AddSleepTestData)o;
        String value = this.addSleepTest;
        String otherValue = other.addSleepTest;
        boolean result;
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
        String value = this.addSleepTest;
        if(value != null) {
          hash = value.hashCode();
        }

        // Example: a null value hashes to 0 ^ 1000003 = 1000003, and "a" (String hash 97) gives 97
        // ^ 1000003 = 999970. Threads that race here may both compute the hash, but they store the
        // same number.
        this.hashCodeValue = hash ^ 1000003;
        // The flag is set after hashCodeValue, so a thread that sees it true also reads the stored
        // value.
        this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
    }

    public String toString() {
      if(this.toStringCache == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("Data{addSleepTest=");
        // A null value is appended as the text null, so the cache then holds
        // "Data{addSleepTest=null}".
        builder.append(this.addSleepTest);
        builder.append("}");
        this.toStringCache = builder.toString();
      }

      return this.toStringCache;
    }

    public static final class AddSleepTestDataMapper implements ResponseFieldMapper<AddSleepTestData> {
      @Override
      public final AddSleepTestData map(ResponseReader responseReaderArg) {
        // Uses the same FIELDS[0] as marshaller(), so a response written by one is read back by
        // the other.
        String fieldValue = responseReaderArg.readString(AddSleepTestData.FIELDS[0]);
        return new AddSleepTestData(fieldValue);
      }
    }
  }
}
