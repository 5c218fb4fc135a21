/*
 * Reports an action's outcome: onResult with action id and result, or onError.
 */
package unnamed;

public interface ActionCallback {
	public void onError(Exception exception, String message);

	public void onResult(int actionId, Object result);
}
