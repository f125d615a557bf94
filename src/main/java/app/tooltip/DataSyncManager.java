/*
 * Tracks background downloads of account data per category in three static lists: completed,
 * queued and running. refreshAll offers six categories to tryStartFetch, which lets one start only
 * when the pass is forced or the category is queued, and never while it is already running. Each
 * fetch is handed to BackgroundRunner.runAsync, and its ErrorCallback reports back through
 * onFetchFinished to recordFetchResult. recordFetchResult takes the category out of running and
 * queued, marks it completed or re-queues it, and broadcasts DataDownloaded. requestRefresh
 * re-queues chosen categories and runs a non-forced pass, so those start along with any still
 * queued after a failure.
 */
package app.tooltip;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BackgroundRunner;
import app.database.migration.BroadcastHelper;
import logging.Logger;
import app.model2.CacheMode;
import app.model2.EventType2;
import app.drabelio.model.UserProfile;
import app.store.CacheStore;
import app.store.FavoriteOrderService;
import app.store.NotificationService;

import com.seltatix.apps.stock.DrabeLioApplication;

import java.util.ArrayList;
import java.util.List;

public class DataSyncManager
{
	/**
	 * Each constant's type string equals its own name and serves as both the log label and the
	 * SharedPreferences key used by recordUpdateTime.
	 */
	public enum DataCategory
	{
		UserData("UserData"),
		AccountStatus("AccountStatus"),
		AccountHistory("AccountHistory"),
		CheckInHistory("CheckInHistory"),
		Notifications("Notifications"),
		GiftCards("GiftCards"),
		RecentOrders("RecentOrders"),
		FavoriteOrders("FavoriteOrders"),
		RichMessages("RichMessages");

		public String type;

		DataCategory(String str)
		{
			this.type = str;
		}
	}

	// Categories fetched successfully
	static List<DataCategory> completed = new ArrayList<>();
	// Categories queued for a (re)fetch, either requested or after a failure
	static List<DataCategory> queued = new ArrayList<>();
	// Categories whose fetch is currently running
	static List<DataCategory> running = new ArrayList<>();

	/**
	 * Every completion callback below ends here; th is the fetch's error, and recordFetchResult
	 * treats null as success.
	 */
	static void onFetchFinished(DataCategory dataCategory, Throwable th)
	{
		recordFetchResult(dataCategory, th);
	}

	/**
	 * The refresh methods share one pattern: tryStartFetch marks the category running before the
	 * task is handed over, and the ErrorCallback passes the outcome to onFetchFinished, which is
	 * what removes it from running again.
	 */
	private static void refreshAccountHistory(boolean forced)
	{
		if (tryStartFetch(forced, DataCategory.AccountHistory))
		{
			BackgroundRunner.runAsync(new BackgroundRunner.ThrowingRunnable()
			{
				@Override
				public void run() throws Exception
				{
					CacheStore.getInstance().fetchAccountHistory();
				}
			}, new BackgroundRunner.ErrorCallback()
			{
				@Override
				public void onComplete(Throwable th)
				{
					DataSyncManager.onFetchFinished(DataCategory.AccountHistory, th);
				}
			});
		}
	}

	private static void refreshAccountStatus(boolean forced, final UserProfile userProfile)
	{
		if (tryStartFetch(forced, DataCategory.AccountStatus))
		{
			BackgroundRunner.runAsync(new BackgroundRunner.ThrowingRunnable()
			{
				@Override
				public void run() throws Exception
				{
					CacheStore.getInstance().fetchAccountStatus();
				}
			}, new BackgroundRunner.ErrorCallback()
			{
				@Override
				public void onComplete(Throwable th)
				{
					DataSyncManager.onFetchFinished(DataCategory.AccountStatus, th);
				}
			});
		}
	}

	private static void refreshCheckInHistory(boolean forced)
	{
		if (tryStartFetch(forced, DataCategory.CheckInHistory))
		{
			BackgroundRunner.runAsync(new BackgroundRunner.ThrowingRunnable()
			{
				@Override
				public void run() throws Exception
				{
					CacheStore.getInstance().fetchCheckInHistory();
				}
			}, new BackgroundRunner.ErrorCallback()
			{
				@Override
				public void onComplete(Throwable th)
				{
					DataSyncManager.onFetchFinished(DataCategory.CheckInHistory, th);
				}
			});
		}
	}

	private static void refreshFavoriteOrders(boolean forced, final UserProfile userProfile)
	{
		if (tryStartFetch(forced, DataCategory.FavoriteOrders))
		{
			BackgroundRunner.runAsync(new BackgroundRunner.ThrowingRunnable()
			{
				@Override
				public void run() throws Exception
				{
					FavoriteOrderService.getInstance().favoriteOrders(CacheMode.OriginalData);
				}
			}, new BackgroundRunner.ErrorCallback()
			{
				@Override
				public void onComplete(Throwable th)
				{
					DataSyncManager.onFetchFinished(DataCategory.FavoriteOrders, th);
				}
			});
		}
	}

	private static void refreshNotifications(boolean forced)
	{
		if (tryStartFetch(forced, DataCategory.Notifications))
		{
			BackgroundRunner.runAsync(new BackgroundRunner.ThrowingRunnable()
			{
				@Override
				public void run() throws Exception
				{
					NotificationService.getInstance().fetchNotifications();
				}
			}, new BackgroundRunner.ErrorCallback()
			{
				@Override
				public void onComplete(Throwable th)
				{
					DataSyncManager.onFetchFinished(DataCategory.Notifications, th);
				}
			});

		}
	}

	private static void refreshRecentOrders(boolean forced, final UserProfile userProfile)
	{
		if (tryStartFetch(forced, DataCategory.RecentOrders))
		{
			BackgroundRunner.runAsync(new BackgroundRunner.ThrowingRunnable()
			{
				@Override
				public void run() throws Exception
				{
					FavoriteOrderService.getInstance().recentOrders(CacheMode.OriginalData);
				}
			}, new BackgroundRunner.ErrorCallback()
			{
				@Override
				public void onComplete(Throwable th)
				{
					DataSyncManager.onFetchFinished(DataCategory.RecentOrders, th);
				}
			});
		}
	}

	/**
	 * Queues each given category for a refetch and clears its completed and running state, then
	 * runs a non-forced pass. Because the category is dropped from running, a fetch still running
	 * for it no longer blocks a new one.
	 */
	public static void requestRefresh(DataCategory... dataCategoryArr)
	{
		int i = 0;
		while (i < dataCategoryArr.length)
		{
			DataCategory dataCategory = dataCategoryArr[i];
			completed.remove(dataCategory);
			// The contains check keeps queued free of duplicates, so listing a category twice in
			// the arguments queues it only once.
			if (!queued.contains(dataCategory))
			{
				queued.add(dataCategory);
			}
			running.remove(dataCategory);
			i++;
		}
		// With forced false, only queued categories that are not running start; e.g.
		// requestRefresh(Notifications) after a successful run moves Notifications from completed
		// to queued, and refreshNotifications then starts it.
		refreshAll(false);
	}

	// Starts a fetch when forced or queued, unless one is already running
	private static boolean tryStartFetch(boolean forced, DataCategory dataCategory)
	{
		// Traced: forced=false, queued=[AccountHistory], running=[] gives true and AccountHistory
		// is added to running; a second call before that fetch finishes finds it in running and
		// gives false, so no second fetch starts. The parameter is reused to hold the result.
		forced = !(forced || queued.contains(dataCategory)) || running.contains(dataCategory) ? false : true;
		if (forced)
		{
			running.add(dataCategory);
		}
		return forced;
	}

	private static void recordFetchResult(DataCategory dataCategory, Throwable th)
	{
		// Both lists are cleared first so a later pass can start the category again.
		running.remove(dataCategory);
		queued.remove(dataCategory);
		if (th == null)
		{
			recordUpdateTime(dataCategory.type);
			completed.add(dataCategory);
			Logger.log("%s: Success", dataCategory.type);
		}
		else
		{
			// A failed category goes back into queued rather than completed, so the next
			// non-forced refreshAll or requestRefresh retries it.
			queued.add(dataCategory);
			Logger.log("%s: Failed", dataCategory.type);
		}
		// A DataDownloaded broadcast follows every result, failed ones included.
		BroadcastHelper.sendBroadcast(DrabeLioApplication.getAppContext(), EventType2.DataDownloaded);
	}

	public static void recordUpdateTime(String str)
	{
		// Timestamps go to the private "lastTimeUpdates" preferences file as epoch milliseconds,
		// one key per category type string.
		SharedPreferences.Editor edit = DrabeLioApplication.getAppContext().getSharedPreferences("lastTimeUpdates", Context.MODE_PRIVATE).edit();
		edit.putLong(str, System.currentTimeMillis());
		// commit writes synchronously, so the calling thread waits for the write.
		edit.commit();
	}

	public static void refreshAll(boolean forced)
	{
		// Nothing starts while logged out; queued categories stay queued for a later pass.
		if (DrabeLioApplication.isLoggedIn())
		{
			if (forced)
			{
				// Clearing running here means a category whose earlier fetch has not finished is
				// started again on a forced pass.
				completed.clear();
				queued.clear();
				running.clear();
			}
			UserProfile userProfile = DrabeLioApplication.getAppContext().getUserRepository().getUserProperties();
			// With forced true, all six categories below start; with forced false, only those
			// queued and not running.
			refreshAccountStatus(forced, userProfile);
			refreshAccountHistory(forced);
			refreshNotifications(forced);
			refreshCheckInHistory(forced);
			refreshRecentOrders(forced, userProfile);
			refreshFavoriteOrders(forced, userProfile);
		}
	}
}
