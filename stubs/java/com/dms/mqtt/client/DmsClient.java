// Stands in for the DMS messaging SDK class com.dms.mqtt.client.DmsClient, the same client as
// com.dms.sdk.client.DmsClient under the SDK's other package name. A plain stand-in: it shares the
// static methods and state of com.dms.sdk.client.DmsClient.
package com.dms.mqtt.client;

public class DmsClient extends com.dms.sdk.client.DmsClient {

    private DmsClient() {
    }
}
