/*
 * register posts a fresh EventBusRegistrar event on the shared bus to whatever subscribers of this
 * type exist.
 */
package com.alrelio.brinorix.baseutil;

public class EventBusRegistrar {
    public static void register(){
        EventBusManager.getInstance().getEventBus().post(new EventBusRegistrar());
    }
}
