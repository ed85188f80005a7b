// Stand-in for OkGo 3 (not served here): upload/download progress; no progress is reported by this stand-in.
package com.lzy.okgo.model;

public class Progress {
}
