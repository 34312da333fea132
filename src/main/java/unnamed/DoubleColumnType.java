/*
 * Column type for Double values. It reports SqlType.REAL and reads each value with
 * ResultSet.getDouble at the given column index.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class DoubleColumnType extends SqlColumnType implements ColumnTypeHandler<Double> {
   public DoubleColumnType(Class<Double> type) {
      super(7, type);
   }

   @Override
   public final Object getSqlType() {
      return SqlType.REAL;
   }

   @Override
   public final Object getValue(ResultSet resultSet, int index) throws SQLException {
      // JDBC getDouble returns 0 for SQL NULL, so a null column is read as 0.0 and not as null.
      return resultSet.getDouble(index);
   }
}
