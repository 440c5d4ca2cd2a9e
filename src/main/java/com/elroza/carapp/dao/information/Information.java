/*
 * Plain entity for one cached news item. It holds a Long database key, a news id, a cache
 * directory, display fields, thumbnail and download links each paired with an MD5 field, and a
 * publish date, all as nullable strings. It has only getters and setters, with no validation or
 * derived values.
 */
package com.elroza.carapp.dao.information;

public class Information {

	private Long id;// 主键id
	private String newsId;// 资讯唯一id
	private String directory;// 缓存目录
	private String title;//标题
	private String type;//类型
	private String homePage;//主页
	private String thumbnail;// 缩略图
	/**
	 * The MD5 fields are stored as given; nothing here computes or checks them.
	 */
	private String thumbnailMd5;// 缩略图MD5
	private String download;// 下载连接
	private String fileMd5;// 文件MD5
	/**
	 * The date is a string, so its format is whatever callers store.
	 */
	private String date;// 发布时间

	public Information() {
	}

	/**
	 * Only the key is set; every other field stays null.
	 */
	public Information(Long id) {
		this.id = id;
	}

	/**
	 * Eleven arguments, ten of them adjacent Strings. Swapping two still compiles, so callers must
	 * follow the order id, newsId, directory, title, type, homePage, thumbnail, thumbnailMd5,
	 * download, fileMd5, date.
	 */
	public Information(Long id, String newsId, String directory, String title,String type,String homePage, String thumbnail,String thumbnailMd5, String download, String fileMd5, String date) {
		this.id = id;
		this.newsId = newsId;
		this.directory = directory;
		this.title = title;
		this.type = type;
		this.homePage = homePage;
		this.thumbnail = thumbnail;
		this.thumbnailMd5 = thumbnailMd5;
		this.download = download;
		this.fileMd5 = fileMd5;
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public String getDirectory() {
		return directory;
	}

	public String getDownload() {
		return download;
	}

	public String getFileMd5() {
		return fileMd5;
	}

	public String getHomePage() {
		return homePage;
	}

	public Long getId() {
		return id;
	}

	public String getNewsId() {
		return newsId;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getThumbnailMd5() {
		return thumbnailMd5;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public void setDownload(String download) {
		this.download = download;
	}

	public void setFileMd5(String fileMd5) {
		this.fileMd5 = fileMd5;
	}

	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setThumbnailMd5(String thumbnailMd5) {
		this.thumbnailMd5 = thumbnailMd5;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

}
