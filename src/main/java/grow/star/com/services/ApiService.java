/*
 * Declares a public class with no fields, constructors or methods.
 */
package grow.star.com.services;

public class ApiService {
}
