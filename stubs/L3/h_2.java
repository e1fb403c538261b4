// Stand-in for kotlinx.coroutines' FlowCollector.
package L3;

import t3.c_2;

public interface h_2 {
    Object k(Object value, c_2 continuation);
}
