/*
 * Collects a SQL string with typed parameters for later execution by other code. Each set* call
 * stores a value and its java.sql.Types code in a list whose entry 0 is a placeholder, so
 * parameter n sits at list position n. getValues and getTypes drop the placeholder and return
 * parallel arrays. addBatch copies the current values into batchValues, records the types from the
 * first batch only, and resets the list for the next row. Parameters must be set in ascending
 * index order starting at 1.
 */
package cn.com.garnelix.common.dao;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SqlParameter {

	private String basicSql;
	/**
	 * Always holds one more entry than there are parameters, because of the placeholder at index
	 * 0.
	 */
	private List<Option> paras = new ArrayList<Option>();
	private List<Object[]> batchValues = new ArrayList<Object[]>();
	/**
	 * Stays null until the first addBatch; after that it keeps the first batch's types, and later
	 * batches' types are not recorded.
	 */
	private int[] batchTypes = null;

	public SqlParameter(String sql) {
		this.basicSql = sql;
		// placeholder at index 0 so that parameter indexes start at 1
		paras.add(new Option("", Types.NULL));
	}

	/**
	 * Pairs one parameter value with its java.sql.Types code.
	 */
	private class Option {

		private Object value;
		private int type;

		public Option(Object value, int type) {
			this.value = value;
			this.type = type;
		}

		public Object getValue() {
			return value;
		}

		public int getType() {
			return type;
		}
	}

	public String getSql() {
		return this.basicSql;
	}

	public Object[] getValues() {
		// Example: after setString(1, "a") and setInt(2, 5), paras has 3 entries and this returns
		// {"a", 5}.
		Object[] values = new Object[paras.size() - 1];
		for(int i = 1; i < paras.size(); i++) {
			values[i - 1] = paras.get(i).getValue();
		}
		return values;
	}

	public int[] getTypes() {
		// Same positions as getValues, so values[i] and types[i] describe the same parameter.
		int[] types = new int[paras.size() - 1];
		for(int i = 1; i < paras.size(); i++) {
			types[i - 1] = paras.get(i).getType();
		}
		return types;
	}
	
	public List<Object[]> getBatchValues(){
		return batchValues;
	}
	
	public int[] getBatchTypes(){
		return this.batchTypes;
	}
	
	public void addBatch(){
		// Values are copied before clearParameters runs; clearing first would add an empty row.
		batchValues.add(this.getValues());
		if(this.batchTypes == null){
			batchTypes = getTypes();
		}
		this.clearParameters();
	}

	public void clearParameters() {
		// Re-adds the placeholder so the next set*(1, ...) lands at position 1 again; without it
		// the first parameter would sit at index 0 and getValues would drop it.
		paras.clear();
		paras.add(new Option("", Types.NULL));
	}

	public void setBigDecimal(int index, BigDecimal x) {
		Option o = new Option(x, Types.NUMERIC);
		// List.add(index, ...) inserts rather than replaces: an index above the parameter count
		// plus one throws IndexOutOfBoundsException, and a repeated index shifts the earlier value
		// one place right.
		paras.add(index, o);
	}

	public void setBlob(int index, Blob x) {
		Option o = new Option(x, Types.BLOB);
		paras.add(index, o);
	}

	public void setBoolean(int index, boolean x) {
		Option o = new Option(x, Types.BOOLEAN);
		paras.add(index, o);
	}

	public void setByte(int index, byte x) {
		Option o = new Option(x, Types.VARCHAR);
		paras.add(index, o);
	}

	public void setBytes(int index, byte[] x) {
		Option o = new Option(x, Types.VARBINARY);
		paras.add(index, o);
	}

	public void setClob(int index, Clob x) {
		Option o = new Option(x, Types.CLOB);
		paras.add(index, o);
	}

	public void setDate(int index, Date x) {
		Option o = new Option(x, Types.DATE);
		paras.add(index, o);
	}

	public void setDate(int index, java.sql.Date x) {
		Option o = new Option(x, Types.DATE);
		paras.add(index, o);
	}

	public void setDouble(int index, double x) {
		Option o = new Option(x, Types.DOUBLE);
		paras.add(index, o);
	}

	public void setFloat(int index, float x) {
		Option o = new Option(x, Types.FLOAT);
		paras.add(index, o);
	}

	public void setInt(int index, int x) {
		Option o = new Option(x, Types.INTEGER);
		paras.add(index, o);
	}

	public void setLong(int index, long x) {
		Option o = new Option(x, Types.BIGINT);
		paras.add(index, o);
	}

	public void setNull(int index, int sqlType) {
		// The caller chooses the type code, so a null can carry any java.sql.Types value.
		Option o = new Option(null, sqlType);
		paras.add(index, o);
	}

	public void setObject(int index, Object x) {
		// Tagged Types.OTHER whatever the object's class.
		Option o = new Option(x, Types.OTHER);
		paras.add(index, o);
	}

	public void setShort(int index, short x) {
		Option o = new Option(x, Types.NUMERIC);
		paras.add(index, o);
	}

	public void setString(int index, String x) {
		Option o = new Option(x, Types.VARCHAR);
		paras.add(index, o);
	}

	public void setTime(int index, Time x) {
		Option o = new Option(x, Types.TIME);
		paras.add(index, o);
	}

	public void setTimestamp(int index, Timestamp x) {
		Option o = new Option(x, Types.TIMESTAMP);
		paras.add(index, o);
	}

	@Override
	public String toString() {
		Object[] o = this.getValues();
		int[] t = this.getTypes();
		StringBuffer s = new StringBuffer();
		for(int i = 0; i < o.length; i++) {
			// Example: values {"a", 5} with types VARCHAR (12) and INTEGER (4) give "a:12;5:4"
			// once the trailing ';' is removed; with no parameters the result is an empty string.
			s.append(String.valueOf(o[i]) + ":" + t[i] + ";");
		}
		if(s.length() > 0) {
			s.deleteCharAt(s.length() - 1);
		}
		return s.toString();
	}
}
