/*
 * Fetches custom circle jobs from the API into jobsFlow and runs the READY ones through the
 * service. Both coroutines write job names and notes to one shared text log, which logFlow
 * republishes. startJobs reads whatever list listJobs last stored.
 */
package org.valnoria.gliv.ux.profile

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.CustomCircleJob
import org.valnoria.gliv.model.data.JobStatus
import org.valnoria.gliv.model.ws.gliv.GlivService
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnIO

class CustomCircleJobsViewModel @Inject constructor(
    private val circleApi: CircleApi,
    private val glivService: GlivService
) : BaseViewModel<Unit>() {

    /**
     * Empty until listJobs finishes, so startJobs finds nothing to run before then.
     */
    val jobsFlow = MutableStateFlow<List<CustomCircleJob>>(listOf())

    private val log = StringBuffer("Job Log\n\n")
    val logFlow = MutableStateFlow(log)

    private fun append(text: String) {
        log.append(text).append("\n")
        // A new StringBuffer copy is assigned each time, so the StateFlow sees a changed value
        // and collectors are re-notified by this line.
        logFlow.value = StringBuffer(log)
    }

    fun listJobs(): Job = viewModelScope.launchOnIO {
        val jobs = circleApi.customCircleJobsGet()
        jobs.forEach { append(it.jobName) }
        when {
            jobs.isEmpty() -> append("\nNone found")
            jobs.any { it.status == JobStatus.READY } -> {}
            else -> append("\nNone ready")
        }
        jobsFlow.value = jobs
    }

    fun startJobs(): Job = viewModelScope.launchOnIO {
        // jobsFlow is read only after this 5000 ms wait.
        delay(TimeUnit.SECONDS.toMillis(5))
        val jobs = jobsFlow.value.filter { it.status == JobStatus.READY }
        if (jobs.isEmpty())
            return@launchOnIO

        append("\nStarting")
        jobs.forEach { job ->
            job.status = JobStatus.RUNNING
            circleApi.customCircleJobsUpdate(job.id, job.status)
            append(job.jobName)

            job.status = glivService.jobRun(job)
            circleApi.customCircleJobsUpdate(job.id, job.status)
            append(job.jobName)
        }
        append("\nDone")
    }
}
