package os.sdk.usersource.usersourcesdk.params;

/**
 * Base of the attribution parameter classes.
 */
public class BaseParams {
}
