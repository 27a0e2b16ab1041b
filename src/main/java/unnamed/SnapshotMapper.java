/*
 * Converts Firebase DataSnapshot data to typed objects through getValue, either singly or for each
 * child of a snapshot.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.List;

public class SnapshotMapper<T> {

    public T mapSnapshot(final DataSnapshot snapshot, final Class<T> clazz){
        return snapshot.getValue(clazz);
    }

    public List<T> mapSnapshotList(DataSnapshot snapshot, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for(DataSnapshot item : snapshot.getChildren()){
            T mapped = mapSnapshot(item,clazz);
            // Children whose getValue yields null are dropped, so the list can be shorter than the
            // child count. It is empty, never null, when nothing maps.
            if(mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }
}
