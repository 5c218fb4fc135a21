/*
 * Static helpers that turn values into the strings stored in record attributes and back:
 * timestamps, padded and offset numbers, booleans and quoted text. They also provide a cached
 * device id, UUIDs, byte-size labels and file-name trimming. The parse methods print the error and
 * return 0 on bad input, so callers get a default value instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.apache.http.ParseException;

public final class DataFormats {

	
	private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ");
	
	/**
	 * Twelve zero digits, so padLong(42) gives "000000000042".
	 */
	private static DecimalFormat sNumFormat = new DecimalFormat("000000000000");
	
	
	
	/**
	 * Returns 0 when the text does not match the pattern, the same value an absent attribute
	 * leaves.
	 */
	public static long parseTimestamp(String value) {
		long timestamp = 0L;
		try {
			timestamp = sDateFormat.parse(value).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return timestamp;
	}
	
	
	public static String newUuid() {
		return UUID.randomUUID().toString();
	}

	public static String formatTimestamp(long timestamp) {
		return sDateFormat.format(new Date(timestamp));
	}

	private static String sDeviceId = null;
	/**
	 * The first non-null id is cached in a static field, so later calls ignore the context. A null
	 * result is looked up again on the next call.
	 */
	public static String getDeviceId(Context ctx) {
		if(sDeviceId == null) {
			TelephonyManager phoneManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			sDeviceId = phoneManager.getDeviceId();
		}
		return sDeviceId;
	}
	
	
	
	public static String booleanToString(boolean value) {
		return String.valueOf(value);
	}

	
	public static String padLong(long num) {
		return sNumFormat.format(num);
	}
	

	/**
	 * Doubles each single and double quote, then trims: " it's " becomes "it''s".
	 */
	public static String escapeQuotes(String input) {
		return input.replaceAll("'", "''").replaceAll("\"", "\"\"").trim();
	}
	
	/**
	 * Reverses formatOffsetLong, so "000999999995" gives -5. Input that cannot be parsed returns
	 * 0, with no offset applied.
	 */
	public static long parseOffsetLong(String input) {
		long retVal = 0;
		try {
			retVal = Long.parseLong(input) - 1000000000;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Adding one billion keeps values from -1,000,000,000 upward non-negative, so the padded
	 * strings still sort in order; -5 becomes "000999999995".
	 */
	public static String formatOffsetLong(long num) {
		long offsetNum = num + 1000000000;
		return sNumFormat.format(offsetNum);
	}
	
	
	public static long parseLongValue(String input) {
		long retVal = 0;
		try {
			retVal = Long.parseLong(input);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return retVal;
	}

	/**
	 * Formats a byte value to a human readable value.
	 */
	public static String formatBytes(long bytes) {
		String retVal;

		if (bytes < 1000) {
			retVal = bytes + " B";
		} else {
			// The exponent picks the unit. For 1500 the log ratio is about 1.06, so exp is 1, the
			// prefix is 'k' and the result is "1.5 kB"; for 2,500,000 exp is 2 and the result is
			// "2.5 MB".
			final int exp = (int) (Math.log(bytes) / Math.log(1000));
			final String pre = "" + ("kMGTPE".charAt(exp - 1));
			retVal = String.format("%.1f %sB", bytes / Math.pow(1000, exp), pre);
		}
		return retVal;
	}
	
	
	
	public static boolean parseBool(String value) {
		return Boolean.parseBoolean(value);
	}

	
	/**
	 * Cuts at the last dot: "a.b.mp4" gives "a.b" and ".x" gives "". Text without a dot is
	 * returned unchanged.
	 */
	public static String stripExtension(String inString) {
		final int pos = inString.lastIndexOf(".");
		if(pos != -1) {
			return inString.substring(0, pos);
		} else {
			return inString;
		}
	}

	
}
