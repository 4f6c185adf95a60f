/*
 * Empty result type with no fields, so it is equal only to itself.
 */
package results;

public class UpdateResult {
}
