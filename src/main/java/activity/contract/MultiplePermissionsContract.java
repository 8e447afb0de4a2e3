/*
 * Maps an array of permission names to a request Intent and maps the returned Intent back to a
 * permission-to-granted map. createIntent stores the array under the permissions extra.
 * getSynchronousResult answers at once only when no request is needed, and returns null otherwise.
 * parseResult reads the returned name and grant arrays and zips them into pairs.
 */
package activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import compat.ContextPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import maps.MapCapacity;

import tuples.ValuePair;

import util.ArrayUtils;
import util.CollectionUtils;
import util.EmptyCollections;
import util.MapUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MultiplePermissionsContract extends ResultContract {
    @Override
    public Intent createIntent(ComponentActivity context, Object o) {
        String[] input = (String[]) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        final Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public AccessibilityHelper getSynchronousResult(ComponentActivity context, Object o) {
        String[] input = (String[]) o;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // An empty input needs no request, so it resolves at once to an empty map and nothing is
        // launched.
        if (input.length == 0) {
            return new AccessibilityHelper(EmptyCollections.EMPTY_MAP);
        }
        boolean all = true;
        // Stops at the first permission not granted. One missing permission sends the whole set
        // through the request Intent, which is signalled by returning null below.
        for (String permission : input) {
            if (!(ContextPermissions.checkSelf(context, permission) == PackageManager.PERMISSION_GRANTED)) {
                all = false;
                break;
            }
        }
        if (all) {
            // Sizes the map from the input count, with a floor of 16. LinkedHashMap keeps keys in
            // input order, and a repeated name ends up as a single entry.
            int capacity = MapCapacity.calculate(input.length);
            if (capacity < 16) {
                capacity = 16;
            }
            Map output = new LinkedHashMap<>(capacity);
            for (String permission : input) {
                output.put(permission, true);
            }
            return new AccessibilityHelper(output);
        }
        return null;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // A cancelled or failed request, or a missing Intent, yields an empty map rather than an
        // exception.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return EmptyCollections.EMPTY_MAP;
        }
        final String[] permissions = intent
                .getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        final int[] grantResults = intent
                .getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return EmptyCollections.EMPTY_MAP;
        }

        // Converts each grant code to a Boolean, so [GRANTED, DENIED] becomes [true, false].
        final ArrayList<Boolean> resultSize = new ArrayList<>(grantResults.length);
        for (final int grantResult : grantResults) {
            resultSize.add(grantResult == PackageManager.PERMISSION_GRANTED);
        }
        // Pair each permission with its grant state, up to the shorter of both lists.
        ArrayList permissionList = ArrayUtils.toArrayList(permissions);
        Iterator permissionIterator = permissionList.iterator();
        Iterator grantIterator = resultSize.iterator();
        ArrayList pairs = new ArrayList<>(Math.min(CollectionUtils.sizeOf(permissionList), CollectionUtils.sizeOf(resultSize)));
        while (permissionIterator.hasNext() && grantIterator.hasNext()) {
            Object permission = permissionIterator.next();
            Object granted = grantIterator.next();
            pairs.add(new ValuePair(permission, granted));
        }
        // For example, names [CAMERA, RECORD_AUDIO] with grants [true] produce a single pair, so
        // RECORD_AUDIO does not appear in the map.
        return MapUtils.toMap(pairs);
    }
}
