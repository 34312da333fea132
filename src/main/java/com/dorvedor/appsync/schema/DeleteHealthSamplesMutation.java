package com.dorvedor.appsync.schema;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import type.DeleteHealthSamplesInput;
import type.DeleteHealthSamplesInputMarshaller;

/**
 * DeleteHealthSamples mutation; unlike AddSleepTest and DismissCard, its result is a list of
 * strings, not one string.
 */
public final class DeleteHealthSamplesMutation implements M4.f_2 {
  public static final M4.h_2 OPERATION_NAME_OBJ = new M4.h_2() {
    @Override
    public String name() {
      return "DeleteHealthSamples";
    }
  };

  public final DeleteHealthSamplesVariables variables;

  public DeleteHealthSamplesMutation(DeleteHealthSamplesInput input) {
    H4.b_2.i(input, "input == null");
    this.variables = new DeleteHealthSamplesVariables(input);
  }

  @Override
  public final String c() {
    return "mutation DeleteHealthSamples($input: DeleteHealthSamplesInput!) {\n"
        + "  deleteHealthSamples(input: $input)\n"
        + "}";
  }

  @Override
  public final String a() {
    // Fixed constant returned unchanged; nothing here derives it from the query text in c().
    return "dbe06c94e11b69b023e44906146b9bed364eac6743b5f68306c81ad50a6cf812";
  }

  @Override
  public final M4.h_2 name() {
    return OPERATION_NAME_OBJ;
  }

  @Override
  public final M4.l_2<DeleteHealthSamplesData> b() {
    return new DeleteHealthSamplesData.DeleteHealthSamplesDataMapper();
  }

  @Override
  public final Object d(M4.g_2.a_2 dataArg) {
    return (DeleteHealthSamplesData) dataArg;
  }

  @Override
  public final M4.g_2.b_2 e() {
    return variables;
  }

  public static final class DeleteHealthSamplesVariables extends M4.g_2.b_2 {
    public final transient LinkedHashMap valueMap;

    public final DeleteHealthSamplesInput input;

    public DeleteHealthSamplesVariables(DeleteHealthSamplesInput input) {
      LinkedHashMap map;
      this.valueMap = new LinkedHashMap();
      this.input = input;
      map = this.valueMap;
      map.put("input", this.input);
    }

    @Override
    public final M4.c_2 a() {
      return new M4.c_2() {
        @Override
        public final void a(M4.d_2 inputFieldWriterArg) {
          DeleteHealthSamplesInput arg = DeleteHealthSamplesVariables.this.input;
          // A null input throws NullPointerException here, before marshalling.
          arg.getClass();
          inputFieldWriterArg.c("input", new DeleteHealthSamplesInputMarshaller(arg));
        }
      };
    }

    @Override
    public final Map<String, Object> b() {
      LinkedHashMap map = this.valueMap;
      // Read-only view; the map is filled once in the constructor.
      return Collections.unmodifiableMap(map);
    }
  }

  public static final class DeleteHealthSamplesData implements M4.g_2.a_2 {
    public final List<String> deleteHealthSamples;

    public volatile int hashCodeValue;

    public volatile boolean hashCodeComputed;

    public volatile String toStringCache;

    public static final M4.k_2[] FIELDS;

    static {
      M4.k_2[] fields = new M4.k_2[1];
      HashMap map = new HashMap(1);
      map.put("input", SchemaMaps.argumentMap(2, "kind", "Variable", "variableName", "input"));
      // Flagged false, while AddSleepTest and DismissCard flag their nullable string results true.
      fields[0] = M4.k_2.f("deleteHealthSamples", "deleteHealthSamples", Collections.unmodifiableMap(map), false,
          Collections.emptyList());
      FIELDS = fields;
    }
  
    public DeleteHealthSamplesData(List<String> deleteHealthSamples) {
      H4.b_2.i(deleteHealthSamples, "deleteHealthSamples == null");
      // The list is kept as given, not copied; callers must not change it afterwards, because
      // hashCode and toString keep their first result.
      this.deleteHealthSamples = (List<String>) deleteHealthSamples;
    }

    @Override
    public final M4.m_2 a() {
      return new M4.m_2() {
        @Override
        public final void a(M4.o_2 writerArg) {
          M4.k_2 responseField = FIELDS[0];
          List value = DeleteHealthSamplesData.this.deleteHealthSamples;
          // Each id is handed to HealthSampleIdListWriter, which passes items through without
          // marshalling.
          HealthSampleIdListWriter value2 = new HealthSampleIdListWriter();
          ((W4.b_2) writerArg).i(responseField, value, value2);
        }
      };
    }

    public boolean equals(Object o) {
      if(o == this) {
        return true;
      } else if(!(o instanceof DeleteHealthSamplesMutation.DeleteHealthSamplesData)) {
        return false;
      } else {
        DeleteHealthSamplesData other = (DeleteHealthSamplesData)o;
        return this.deleteHealthSamples.equals(other.deleteHealthSamples);
      }
    }

    public int hashCode() {
      if(!this.hashCodeComputed) {
        // An empty list hashes to 1, so the stored value is 1 ^ 1000003 = 1000002.
        this.hashCodeValue = this.deleteHealthSamples.hashCode() ^ 1000003;
        this.hashCodeComputed = true;
      }

      return this.hashCodeValue;
    }

    public String toString() {
      if(this.toStringCache == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("Data{deleteHealthSamples=");
        builder.append(this.deleteHealthSamples);
        builder.append("}");
        this.toStringCache = builder.toString();
      }

      return this.toStringCache;
    }

    public static final class DeleteHealthSamplesDataMapper implements M4.l_2<DeleteHealthSamplesData> {
      @Override
      public final Object a(b5.c_2 responseReaderArg) {
        // Items are read through HealthSampleIdListReader, and the resulting list goes to the
        // constructor as is.
        List fieldValue = responseReaderArg.h(DeleteHealthSamplesData.FIELDS[0], new HealthSampleIdListReader());
        return new DeleteHealthSamplesData(fieldValue);
      }
    }
  }
}
