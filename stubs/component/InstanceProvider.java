package component;

import container.ComponentLookup;

// Stand-in for Firebase's ComponentFactory.
public interface InstanceProvider {
    Object onTransform(ComponentLookup lookup);
}
