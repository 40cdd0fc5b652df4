// Stand-in for the app's backend (api/NetUrlUtils): picture uploads (UPLOUDPIC) and the video-upload service's /upload/vod.
package com.ixvera.startmall.server;

import com.ixvera.startmall.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads keep the file in the store under /files/… and answer its URL on this server, where a GET
 * fetches it again.
 */
class FilesArea implements Area {
    private StandInBackend backend;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        // multipart, one or more parts "file" (+ "folderName"); answers the URLs in the order sent
        backend.serveUser(NetUrlUtils.UPLOUDPIC, this::uploadPictures);
        // the stand-in of the video-upload SDK: multipart part "file" (+ "cover")
        backend.serve("/upload/vod", this::uploadVideo);
    }

    private Reply uploadPictures(Request req) {
        List<Request.FilePart> parts = req.files("file");
        if (parts.isEmpty()) {
            return Reply.fail("请选择要上传的图片");
        }
        Store store = backend.store();
        List<String> urls = new ArrayList<>();
        for (Request.FilePart p : parts) {
            urls.add(backend.url(store.putFile(p.fileName, p.contentType, p.bytes)));
        }
        return Reply.ok("上传成功", urls);
    }

    private Reply uploadVideo(Request req) {
        List<Request.FilePart> parts = req.files("file");
        if (parts.isEmpty()) {
            return Reply.fail("请选择要上传的视频");
        }
        Request.FilePart p = parts.get(0);
        if (p.bytes.length == 0) {
            return Reply.fail("视频文件为空");
        }
        Store store = backend.store();
        String path = store.putFile(p.fileName, p.contentType, p.bytes);
        String videoId = store.nextId();
        store.uploadedVideos.put(videoId, path);
        store.uploadedNames.put(videoId, req.str("fileName"));
        List<Request.FilePart> covers = req.files("cover");
        if (!covers.isEmpty()) {
            Request.FilePart c = covers.get(0);
            store.uploadedCovers.put(videoId, store.putFile(c.fileName, c.contentType, c.bytes));
        }
        return Reply.ok("上传成功", Json.obj("videoId", videoId, "videoURL", backend.url(path)));
    }
}
