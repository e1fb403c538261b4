// Stand-in for Firebase's ComponentFactory.
package component;

import container.ComponentLookup;

public interface InstanceProvider {
    Object onTransform(ComponentLookup lookup);
}
