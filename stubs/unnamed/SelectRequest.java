package unnamed;

/**
 * Stand-in for SimpleDB's select request: the expression and the token of the page to read.
 */
public class SelectRequest {
    public final String selectExpression;
    public boolean consistentRead;
    public String nextToken;

    public SelectRequest(String selectExpression) {
        this.selectExpression = selectExpression;
    }
}
