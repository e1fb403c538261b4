// Stand-in for Play services' module-install client.
package client;

public class ApiClient {
}
