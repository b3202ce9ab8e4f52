// Stand-in for the Wilddog SDK (its sync service is gone): told the value at a path.
package com.wilddog.client;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(SyncError syncError);
}
