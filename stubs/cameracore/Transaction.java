// Stand-in for a receiver of coded results: keeps the last code and payload.
package cameracore;

import services.ServiceInstance;

public class Transaction {
    public int code;
    public Object payload;

    public void deliverService(int code, ServiceInstance service) {
        this.code = code;
        this.payload = service;
    }

    public void deliverState(int code, StateUpdate state) {
        this.code = code;
        this.payload = state;
    }
}
