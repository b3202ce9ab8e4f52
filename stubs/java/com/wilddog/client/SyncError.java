// Stand-in for the Wilddog SDK (its sync service is gone): the in-process store never fails, so this is never made.
package com.wilddog.client;

public class SyncError {
}
