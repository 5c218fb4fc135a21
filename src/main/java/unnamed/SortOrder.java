package unnamed;

/**
 * An enum with names of columns in Video DB for ordering.
 * 
 *
 */
public enum SortOrder {
	/**
	 * The column also filters the query: rows where it is null are skipped. CUSTOM_FILTER and
	 * AT_CHEK sort like BY_POSTED.
	 */
	BY_POSTED("posted", "desc"), BY_DOWNLOADED("downloaded", "desc"), BY_SCORE("score_sum", "desc"), BY_SIZE("size", "asc"), CUSTOM_FILTER("posted", "desc"), AT_CHEK(
			"posted", "desc");

	public String column;
	public String direction;

	private SortOrder(String column, String direction) {
		this.column = column;
		this.direction = direction;
	}
}
