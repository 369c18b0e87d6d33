/*
 * Keeps every course's completion history in one JSON map keyed by course id, plus a JSON list of
 * course ids queued for sync. Each mutator parses the whole map, changes or creates one course's
 * entry and writes the full map back with apply. Most mutators then queue the course id through
 * addPendingSyncCourseHistory, which also calls SyncCourseHistoryJob.scheduleSync.
 * setCurrentChapter and saveCourseHistories write the map without queuing anything. Readers parse
 * the map on each call and return null, 0, 1 or false when the course has no entry.
 */
package com.tormezo.menstrualcycletfapp.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormezo.menstrualcycletfapp.data.model.Course;
import com.tormezo.menstrualcycletfapp.data.model.CourseCompleteHistory;
import com.tormezo.menstrualcycletfapp.service.syncdata.SyncCourseHistoryJob;
import com.google.gson.reflect.TypeToken;

import app.common.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Store for course related persistent data: per-course completion history
 * (bookmark, current chapter, completed chapters and topics) and the ids of
 * courses whose history still has to be synced.
 * <p>
 * Data is kept as JSON strings in SharedPreferences.
 */
public class CoursePreferences {


    /**
     * Changing this name or the key strings below makes existing histories and the pending list
     * unreachable.
     */
    private static final String PREFERENCE_FILE_NAME = "course_preferences";
    private static final String KEY_COURSE_COMPLETE_HISTORY = "key_course_complete_history";
    private static final String KEY_PENDING_SYNC_COURSE_HISTORY = "key_pending_sync_course_history";
    private final SharedPreferences preferences;

    @Inject
    CoursePreferences(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes both the history map and the pending-sync list in one edit.
     */
    public void clearPreferences() {
        preferences.edit().clear().apply();
    }

    /**
     * Ignores non-positive ids and keeps the list free of duplicates, but still rewrites it and
     * schedules a sync on every accepted call: with [4] stored, adding 4 leaves [4] and schedules
     * again. The synchronized mark and reset methods call this while already holding the same
     * monitor, which works because Java intrinsic locks are reentrant.
     */
    public synchronized void addPendingSyncCourseHistory(int courseId) {
        if (courseId <= 0) return;
        List<Integer> pendingList = getPendingSyncCourseHistory();
        if (pendingList == null) {
            pendingList = new ArrayList<>();
        }
        if (!pendingList.contains(courseId)) {
            pendingList.add(courseId);
        }
        preferences.edit().putString(KEY_PENDING_SYNC_COURSE_HISTORY, JsonUtils.toJson(pendingList)).apply();
        SyncCourseHistoryJob.scheduleSync();
    }

    /**
     * Returns without writing or scheduling when no list is stored. Otherwise it writes the list
     * back and schedules a sync even if the id was absent.
     */
    public synchronized void removePendingSyncCourseHistory(int courseId) {
        if (courseId <= 0) return;
        List<Integer> pendingList = getPendingSyncCourseHistory();
        if (pendingList == null) return;
        if (pendingList.contains(courseId)) {
            // The cast selects List.remove(Object), so the value is removed rather than an index.
            // With [7, 2] and courseId 2, remove(int) would try index 2 and throw
            // IndexOutOfBoundsException.
            pendingList.remove((Integer) courseId);
        }
        preferences.edit().putString(KEY_PENDING_SYNC_COURSE_HISTORY, JsonUtils.toJson(pendingList)).apply();
        SyncCourseHistoryJob.scheduleSync();
    }

    /**
     * The anonymous TypeToken keeps the element type Integer for parsing. Changes to the returned
     * list are lost unless written back, as add and remove do.
     */
    public List<Integer> getPendingSyncCourseHistory() {
        return JsonUtils.fromJson(preferences.getString(KEY_PENDING_SYNC_COURSE_HISTORY, null), new TypeToken<ArrayList<Integer>>() {
        });
    }

    /**
     * Whole map keyed by course id. Every single-course reader below goes through this, so each
     * one parses all histories per call.
     */
    public HashMap<Integer, CourseCompleteHistory> getCourseCompleteHistory() {
        return JsonUtils.fromJson(preferences.getString(KEY_COURSE_COMPLETE_HISTORY, null), new TypeToken<HashMap<Integer, CourseCompleteHistory>>() {
        });
    }

    /**
     * Returns 0 when the course has no history or its chapter list is null; otherwise the size of
     * the stored chapter id list.
     */
    public int getCompletedChapterCount(int courseId) {
        CourseCompleteHistory courseHistory = getCourseHistory(courseId);
        if (courseHistory != null) {
            List<Integer> chapters = courseHistory.getChapterIds();
            return chapters != null ? chapters.size() : 0;
        }
        return 0;
    }

    /**
     * Null when the course has no history entry.
     */
    public CourseCompleteHistory.Bookmark getBookmark(int courseId) {
        CourseCompleteHistory courseHistory = getCourseHistory(courseId);
        if (courseHistory != null) {
            return courseHistory.getBookmark();
        } else {
            return null;
        }
    }

    /**
     * Returns the value stored by setCurrentChapter, which lives in the history's course version
     * field, and 1 for a course with no history.
     */
    public int getCurrentChapter(int courseId) {
        CourseCompleteHistory courseHistory = getCourseHistory(courseId);
        if (courseHistory != null) {
            return courseHistory.getCourseVersion();
        }
        return 1;
    }

    /**
     * Null both when no map is stored and when the map lacks this course.
     */
    public CourseCompleteHistory getCourseHistory(int courseId) {
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistory = getCourseCompleteHistory();
        if (courseCompleteHistory != null && courseCompleteHistory.containsKey(courseId)) {
            return courseCompleteHistory.get(courseId);
        }
        return null;
    }

    public boolean hasCourseHistory(int courseId) {
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistory = getCourseCompleteHistory();
        return courseCompleteHistory != null && courseCompleteHistory.containsKey(courseId);
    }

    /**
     * False when the history or its chapter list is missing.
     */
    public boolean isChapterComplete(int courseId, int chapterId) {
        CourseCompleteHistory courseHistory = getCourseHistory(courseId);
        if (courseHistory != null) {
            List<Integer> chapters = courseHistory.getChapterIds();
            if (chapters != null) {
                return chapters.contains(chapterId);
            }
        }
        return false;
    }

    /**
     * Same lookup as isChapterComplete, against the topic id list.
     */
    public boolean isTopicComplete(int courseId, int topicId) {
        CourseCompleteHistory courseHistory = getCourseHistory(courseId);
        if (courseHistory != null) {
            List<Integer> topicIds = courseHistory.getTopicIds();
            if (topicIds != null) {
                return topicIds.contains(topicId);
            }
        }
        return false;
    }

    /**
     * Creates the history if needed, replaces its bookmark and queues the course. It has no id
     * check of its own, so a non-positive id is saved in the map, but addPendingSyncCourseHistory
     * then drops it without scheduling.
     */
    public void setBookmark(int courseId, CourseCompleteHistory.Bookmark bookmark) {
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistory = getCourseCompleteHistory();
        if (courseCompleteHistory == null) {
            courseCompleteHistory = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistory.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }

        courseHistory.setBookmark(bookmark);
        courseCompleteHistory.put(courseId, courseHistory);
        preferences.edit().putString(KEY_COURSE_COMPLETE_HISTORY, JsonUtils.toJson(courseCompleteHistory)).apply();
        addPendingSyncCourseHistory(courseId);
    }

    /**
     * Stores the chapter through setCourseVersion, which getCurrentChapter reads. Unlike
     * setBookmark, it does not queue the course for sync.
     */
    public void setCurrentChapter(int courseId, int currentChapter) {
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistory = getCourseCompleteHistory();
        if (courseCompleteHistory == null) {
            courseCompleteHistory = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistory.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }

        courseHistory.setCourseVersion(currentChapter);
        courseCompleteHistory.put(courseId, courseHistory);
        preferences.edit().putString(KEY_COURSE_COMPLETE_HISTORY, JsonUtils.toJson(courseCompleteHistory)).apply();
    }

    /**
     * Both ids must be positive. Marking an already completed chapter leaves the list unchanged
     * but still rewrites the map and queues the course.
     */
    public synchronized void markChapterComplete(int courseId, int chapterId) {
        if (courseId <= 0 || chapterId <= 0) return;
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistory = getCourseCompleteHistory();
        if (courseCompleteHistory == null) {
            courseCompleteHistory = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistory.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }
        List<Integer> completedChapterIdList = courseHistory.getChapterIds();
        if (completedChapterIdList == null) {
            completedChapterIdList = new ArrayList<>();
        }
        if (!completedChapterIdList.contains(chapterId)) {
            completedChapterIdList.add(chapterId);
        }
        // Set back explicitly because the list may be the new one created above rather than the
        // history's own.
        courseHistory.setChapterIds(completedChapterIdList);
        courseCompleteHistory.put(courseId, courseHistory);
        preferences.edit().putString(KEY_COURSE_COMPLETE_HISTORY, JsonUtils.toJson(courseCompleteHistory)).apply();
        addPendingSyncCourseHistory(courseId);
    }

    /**
     * Same flow as markChapterComplete, applied to the topic id list.
     */
    public synchronized void markTopicComplete(int courseId, int topicId) {
        if (courseId <= 0 || topicId <= 0) return;
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistory = getCourseCompleteHistory();
        if (courseCompleteHistory == null) {
            courseCompleteHistory = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistory.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }
        List<Integer> completedTopicIdList = courseHistory.getTopicIds();
        if (completedTopicIdList == null) {
            completedTopicIdList = new ArrayList<>();
        }
        if (!completedTopicIdList.contains(topicId)) {
            completedTopicIdList.add(topicId);
        }
        courseHistory.setTopicIds(completedTopicIdList);
        courseCompleteHistory.put(courseId, courseHistory);
        preferences.edit().putString(KEY_COURSE_COMPLETE_HISTORY, JsonUtils.toJson(courseCompleteHistory)).apply();
        addPendingSyncCourseHistory(courseId);
    }

    /**
     * Merges the ids of all given chapters and their topics into the history without removing
     * existing ids. With chapters [1] done, and input chapter 1 (topics 10, 11) plus chapter 2
     * (topics null), the result is chapters [1, 2] and topics [10, 11]. A null or empty chapter
     * list leaves everything untouched.
     */
    public synchronized void markCourseComplete(int courseId, ArrayList<Course.Chapter> chapters) {
        if (courseId <= 0 || chapters == null || chapters.isEmpty()) return;
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistory = getCourseCompleteHistory();
        if (courseCompleteHistory == null) {
            courseCompleteHistory = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistory.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }

        List<Integer> completedChapterIdList = courseHistory.getChapterIds();
        if (completedChapterIdList == null) {
            completedChapterIdList = new ArrayList<>();
        }
        List<Integer> completedTopicIdList = courseHistory.getTopicIds();
        if (completedTopicIdList == null) {
            completedTopicIdList = new ArrayList<>();
        }
        for (Course.Chapter chapter : chapters) {
            int chapterId = chapter.getId();
            if (!completedChapterIdList.contains(chapterId)) {
                completedChapterIdList.add(chapterId);
            }
            List<Course.Chapter.Topic> topics = chapter.getTopics();
            if (topics != null) {
                for (Course.Chapter.Topic topic : topics) {
                    int topicId = topic.getId();
                    if (!completedTopicIdList.contains(topicId)) {
                        completedTopicIdList.add(topicId);
                    }
                }
            }
        }
        courseHistory.setChapterIds(completedChapterIdList);
        courseHistory.setTopicIds(completedTopicIdList);
        courseCompleteHistory.put(courseId, courseHistory);
        preferences.edit().putString(KEY_COURSE_COMPLETE_HISTORY, JsonUtils.toJson(courseCompleteHistory)).apply();
        addPendingSyncCourseHistory(courseId);
    }

    /**
     * Makes sure the course has an entry: an existing history is kept as is, and a missing one is
     * created empty. Either way the map is rewritten and the course queued.
     */
    public synchronized void ensureCourseHistory(int courseId) {
        if (courseId <= 0) return;
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistory = getCourseCompleteHistory();
        if (courseCompleteHistory == null) {
            courseCompleteHistory = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = courseCompleteHistory.get(courseId);
        if (courseHistory == null) {
            courseHistory = new CourseCompleteHistory(courseId);
        }
        courseCompleteHistory.put(courseId, courseHistory);
        preferences.edit().putString(KEY_COURSE_COMPLETE_HISTORY, JsonUtils.toJson(courseCompleteHistory)).apply();
        addPendingSyncCourseHistory(courseId);
    }

    /**
     * Replaces any existing history with a new empty one, discarding its bookmark, chapters and
     * topics, then queues the course so the reset is synced.
     */
    public synchronized void resetCourseHistory(int courseId) {
        if (courseId <= 0) return;
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistory = getCourseCompleteHistory();
        if (courseCompleteHistory == null) {
            courseCompleteHistory = new HashMap<>();
        }
        CourseCompleteHistory courseHistory = new CourseCompleteHistory(courseId);
        courseCompleteHistory.put(courseId, courseHistory);
        preferences.edit().putString(KEY_COURSE_COMPLETE_HISTORY, JsonUtils.toJson(courseCompleteHistory)).apply();
        addPendingSyncCourseHistory(courseId);
    }

    /**
     * Merges the given histories into the stored map by course id, each replacing any stored entry
     * for that id. Null entries and non-positive ids are skipped, entries for other courses are
     * kept, and nothing is queued for sync.
     */
    public synchronized void saveCourseHistories(List<CourseCompleteHistory> courseCompleteHistories) {
        if (courseCompleteHistories == null || courseCompleteHistories.isEmpty()) return;
        HashMap<Integer, CourseCompleteHistory> courseCompleteHistory = getCourseCompleteHistory();
        if (courseCompleteHistory == null) {
            courseCompleteHistory = new HashMap<>();
        }
        for (CourseCompleteHistory courseHistory : courseCompleteHistories) {
            if (courseHistory != null && courseHistory.getCourseId() > 0) {
                courseCompleteHistory.put(courseHistory.getCourseId(), courseHistory);
            }
        }
        preferences.edit().putString(KEY_COURSE_COMPLETE_HISTORY, JsonUtils.toJson(courseCompleteHistory)).apply();
    }

}
