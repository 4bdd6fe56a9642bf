package download2

// Told when a shared media file is downloaded (null: it failed).
interface ContentListener {
    fun onDownloadComplete(result: DownloadResult?)
}
