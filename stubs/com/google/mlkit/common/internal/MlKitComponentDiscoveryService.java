// Stand-in for ML Kit's service that carries the registrar meta-data.
package com.google.mlkit.common.internal;

public class MlKitComponentDiscoveryService {
}
