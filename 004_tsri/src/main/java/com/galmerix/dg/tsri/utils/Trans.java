package com.galmerix.dg.tsri.utils;

/**
 * Turns the raw figures of the report into readable text.
 */
public class Trans {
	private static final String[] UNITS = { "B", "KB", "MB", "GB", "TB", "PB", "EB" };

	/**
	 * A byte count in the largest unit that keeps it at 1 or more, with two decimals: 1536 gives
	 * "1.50 KB". A negative count, which convertToLong gives for a failed reading, is "unknown".
	 */
	public static String getSize(long bytes) {
		if (bytes < 0) return "unknown";
		if (bytes < 1024) return bytes + " B";
		int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
		return String.format("%.2f %s", bytes / Math.pow(1024, unit), UNITS[unit]);
	}

	/**
	 * The long value of a number. Anything else, such as the exception allSpy hands on when the
	 * reading failed, gives -1.
	 */
	public static long convertToLong(Object value) {
		return value instanceof Number ? ((Number) value).longValue() : -1L;
	}
}
