package com.my.galtetia.core.helper;

import java.util.List;

public interface IBrowserLoaderCallbacks {
    void browserInfoList(List<BrowserSelection.BrowserInfo> results);
}
