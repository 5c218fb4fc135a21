/*
 * Declares two constants, TRANSFER and S3CLIENT, with no fields or behaviour of their own.
 */
package unnamed;

public enum ClientType {
	TRANSFER, S3CLIENT;
}
