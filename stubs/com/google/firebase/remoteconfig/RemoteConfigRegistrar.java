// Stand-in for Firebase Remote Config's RemoteConfigRegistrar (firebase-config, not served by the registry):
// registers the stand-in RemoteConfigComponent with the Firebase app (the manifest's ComponentDiscoveryService
// lists it), so that firebase-perf's registrar finds the component it requires.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(RemoteConfigComponent.class).factory(c -> new RemoteConfigComponent()).build());
    }
}
