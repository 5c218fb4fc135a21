package unnamed;

/**
 * Stand-in for the state of a transfer.
 */
public enum TransferState {
    Waiting, InProgress, Completed, Failed
}
