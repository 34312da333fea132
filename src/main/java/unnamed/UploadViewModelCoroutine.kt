package unnamed

import com.dorvedor.upload.ui.UploadViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

suspend fun UploadViewModel.uploadViewModelCoroutine() {
  upload()
  // The release step runs only for sleep-recording uploads, after the upload call returns.
  if (sessionType == SessionType.SleepRecordingUpload) release()
  // This call suspends the function for as long as the status flow keeps emitting.
  uploadStatusRepository.observeUploadStatus().collectLatest { status ->
    // True while an upload is running or waiting for the network.
    _uiState.update { status == UploadStatus.RunningUploading || status == UploadStatus.NetworkWaiting }
  }
}
