// Stand-in for androidx's MutableLiveData.
package androidx.lifecycle;

public class A_2 extends MutableLiveData {
}
