package com.bratetra.alrovio.domain.repository

/**
 * QADetail repository interface
 */
interface QADetailRepository : Repository
